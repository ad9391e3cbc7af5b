/*
 * Subtype of DelegateImageReader that adds no methods.
 */
package imagereader;

public interface ReaderHandle extends DelegateImageReader {
}
