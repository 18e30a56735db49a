// Stand-in for androidx.transition.Transition (AndroidX Transition, an AAR here): a scene transition, named only
// as a type by the app's code (its events reach listeners through the project's hub classes).
package androidx.transition;

public abstract class Transition {
}
