/*
 * Lets a render target be attached and later cleared.
 */
package rendering;

import io.flutter.embedding.engine.renderer.l_2;

public interface RenderTargetHost {
    void setRenderTarget(l_2 renderTarget);

    void clearRenderTarget();
}
