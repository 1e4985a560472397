// Stand-in for the management node's Completion.
package org.fenlario.header.core;

public abstract class Completion extends AbstractCompletion {
    public Completion(AsyncBackup... backups) {
        super(backups);
    }

    public abstract void success();
}
