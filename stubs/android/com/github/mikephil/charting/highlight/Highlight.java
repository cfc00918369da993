// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight (no registry
// serves the library): the app uses it only as a parameter type. The stand-in charts select no
// values, so nothing makes one.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
