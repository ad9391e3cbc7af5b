/*
 * Options type that carries no settings.
 */
package imagereader;

public final class ReaderOptions {
}
