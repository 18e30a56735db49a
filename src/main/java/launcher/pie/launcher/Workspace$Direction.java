package launcher.pie.launcher;

/** The axis the workspace and hotseat are moved along. */
public enum Workspace$Direction {
    X, Y
}
