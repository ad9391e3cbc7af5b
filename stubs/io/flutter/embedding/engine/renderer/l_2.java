// Stand-in for the Flutter engine's renderer, which this library's host program supplies.
package io.flutter.embedding.engine.renderer;

public class l_2 {
}
