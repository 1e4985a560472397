// Stand-in for the management node's ErrorCode: a code, its details and the error that caused it.
package org.fenlario.header.errorcode;

public class ErrorCode {
    public String code;
    public String details;
    public ErrorCode cause;

    public ErrorCode(Enum<?> code, String details) {
        this.code = code.name();
        this.details = details;
    }

    public ErrorCode causedBy(ErrorCode cause) {
        this.cause = cause;
        return this;
    }

    public boolean isError(Enum... errors) {
        for (ErrorCode e = this; e != null; e = e.cause) {
            for (Enum error : errors) {
                if (error.name().equals(e.code)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return code + ": " + details + (cause == null ? "" : ", because of " + cause);
    }
}
