// Stand-in for the management node's WhileCompletion: one step of a While loop.
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

public abstract class WhileCompletion extends AbstractCompletion {
    public abstract void done();

    public abstract void allDone();

    public abstract void addError(ErrorCode errorCode);

    @Override
    public void fail(ErrorCode errorCode) {
        addError(errorCode);
        allDone();
    }
}
