/*
 * Supplier that, on each invoke, builds a File in the owner's base directory, registers it through
 * FileStore.register and returns it. Type 0 uses primaryName and any other type uses
 * secondaryName.
 */
package unnamed;

import java.io.File;

public final class FileFactory extends LambdaBase implements yt1
{
    public final int type;
    public final FileStore owner;

    public FileFactory(FileStore owner, int type)
    {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        FileStore store;
        switch (this.type) {
            case 0:
                store = this.owner;
                // The name is appended with no separator, so it must start with one: base /data/x
                // with name /a.db gives /data/x/a.db.
                File file1 = new File(store.baseDir.getAbsolutePath() + store.primaryName);
                FileStore.register(store, file1);
                return file1;

            default:
                store = this.owner;
                File file = new File(store.baseDir.getAbsolutePath() + store.secondaryName);
                FileStore.register(store, file);
                return file;
        }
    }
}
