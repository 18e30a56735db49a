/*
 * Holds four HashSets, a name and a Matrix behind the final accessors that the IconSelection and
 * ConditionalElement interfaces require. Setters store the caller's set reference and getters hand
 * back that same reference, so the caller and this object share one mutable set. The constructor
 * clears the sets and the name, so each getter returns null until its setter has run.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseIconSets extends ElementContainer implements ConditionalElement, IconSelection {
    public HashSet firstSet;
    public HashSet fourthSet;
    public Matrix matrix;
    public String name;
    public HashSet secondSet;
    public HashSet thirdSet;

    /**
     * Each reference starts null. Callers must set the sets before iterating what the getters
     * return.
     */
    public BaseIconSets() {
        this.firstSet = null;
        this.name = null;
        this.secondSet = null;
        this.thirdSet = null;
        this.fourthSet = null;
    }

    @Override
    public final Set getSecondSet() {
        return this.secondSet;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void setFirstSet(HashSet hashSet) {
        this.firstSet = hashSet;
    }

    @Override
    public final Set getFirstSet() {
        return this.firstSet;
    }

    @Override
    public final void setFourthSet(HashSet hashSet) {
        this.fourthSet = hashSet;
    }

    @Override
    public final void setName(String str) {
        this.name = str;
    }

    @Override
    public final void setThirdSet(HashSet hashSet) {
        this.thirdSet = hashSet;
    }

    @Override
    public final void setSecondSet(HashSet hashSet) {
        this.secondSet = hashSet;
    }

    @Override
    public final void setMatrix(Matrix matrix2) {
        this.matrix = matrix2;
    }

    @Override
    public final Set getThirdSet() {
        return this.thirdSet;
    }

    @Override
    public final Set getFourthSet() {
        return this.fourthSet;
    }
}
