/*
 * Takes a result completer and returns an untyped value.
 */
package concurrent;

public interface CompleterResolver {
    Object attachCompleter(ResultCompleter completer);
}
