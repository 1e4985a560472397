// Stand-in for the management node's NoErrorCompletion.
package org.fenlario.header.core;

public abstract class NoErrorCompletion implements AsyncBackup {
    public abstract void done();
}
