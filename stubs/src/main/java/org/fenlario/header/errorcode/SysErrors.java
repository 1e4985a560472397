// Stand-in for the management node's general error codes.
package org.fenlario.header.errorcode;

public enum SysErrors {
    OPERATION_ERROR
}
