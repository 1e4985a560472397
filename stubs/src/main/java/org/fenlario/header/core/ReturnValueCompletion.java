// Stand-in for the management node's ReturnValueCompletion.
package org.fenlario.header.core;

import java.util.Arrays;
import java.util.stream.Stream;

public abstract class ReturnValueCompletion<T> extends AbstractCompletion {
    public ReturnValueCompletion(AsyncBackup backup, AsyncBackup... backups) {
        super(Stream.concat(Stream.of(backup), backups == null ? Stream.empty() : Arrays.stream(backups)).toArray(AsyncBackup[]::new));
    }

    public abstract void success(T returnValue);
}
