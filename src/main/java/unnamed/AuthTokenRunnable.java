/*
 * Runs one of two installation tasks on an InstallationsManager, chosen by mode: 0 starts
 * registration, and any other value refreshes the stored entry. The refresh reads the entry while
 * holding both the class-wide LOCK and a cross-process lock. It then either registers the entry or
 * fetches a new token, persists the result and reports the outcome to the manager. An
 * InstallationsException from either step is reported and ends the run before anything is saved.
 */
package unnamed;

import java.io.IOException;

public final class AuthTokenRunnable implements Runnable {
    public final InstallationsManager owner;
    public final int mode;

    public AuthTokenRunnable(InstallationsManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final InstallationsManager manager = owner;
        switch (mode) {
            case 0:
                manager.startRegistration();
                return;
            default:
                InstallationEntry entry;
                // The in-process monitor and the ProcessLock together guard the read; the
                // ProcessLock may be null, and it is released in finally even when readEntry
                // throws.
                synchronized (InstallationsManager.LOCK) {
                    AppInstance app = manager.app;
                    app.ensureActive();
                    ProcessLock lockHolder = ProcessLock.acquire(app.context);
                    try {
                        entry = manager.store.readEntry();
                    } finally {
                        if (lockHolder != null) {
                            lockHolder.release();
                        }
                    }
                }
                InstallationEntry prefsEntry;
                try {
                    // Statuses 5 and 3 go through registration; every other status only gets a new
                    // token, and only once the expiry checker reports it expired.
                    if (entry.status == 5 || entry.status == 3) {
                        prefsEntry = manager.registerInstallation(entry);
                    } else {
                        // Nothing to do while the current token is still valid.
                        if (!manager.expiryChecker.isExpired(entry)) {
                            return;
                        }

                        prefsEntry = manager.fetchToken(entry);
                    }
                } catch (InstallationsException e) {
                    manager.reportError(e);
                    return;
                }
                // The new entry is saved before onEntryUpdated is given the old and new entries.
                manager.saveEntry(prefsEntry);
                manager.onEntryUpdated(entry, prefsEntry);
                if (prefsEntry.status == 4) {
                    manager.updateId(prefsEntry.id);
                }
                // After the update, status 5 becomes an InstallationsException and statuses 2 and
                // 1 an IOException asking for a retry; any other status is passed on through
                // reportState.
                if (prefsEntry.status == 5) {
                    manager.reportError(new InstallationsException());
                } else if (prefsEntry.status == 2 || prefsEntry.status == 1) {
                    manager.reportError(
                            new IOException("Installation ID could not be validated with the Firebase servers (maybe it was"
                                    + " deleted). Firebase Installations will need to create a new Installation ID and auth"
                                    + " token. Please retry your last request."));
                } else {
                    manager.reportState(prefsEntry);
                }
                return;
        }
    }
}
