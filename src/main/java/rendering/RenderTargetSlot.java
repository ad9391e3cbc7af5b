/*
 * Holds one render target reference, null until set.
 */
package rendering;

import io.flutter.embedding.engine.renderer.l_2;

public final class RenderTargetSlot {
    public l_2 renderTarget;
}
