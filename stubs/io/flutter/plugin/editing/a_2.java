// Stand-in for an interface of the Flutter engine, which this library's host program supplies.
package io.flutter.plugin.editing;

public interface a_2 {
}
