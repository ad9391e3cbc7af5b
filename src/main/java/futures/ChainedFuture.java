/*
 * Holds one mutable completer reference, empty until assigned.
 */
package futures;

import concurrent.ResultCompleter;

public final class ChainedFuture {
    public ResultCompleter completer;
}
