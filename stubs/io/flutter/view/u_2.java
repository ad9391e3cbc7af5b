// Stand-in for an interface of the Flutter engine, which this library's host program supplies.
package io.flutter.view;

public interface u_2 {
    void t();
}
