// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (no registry
// serves the library): the chart's description, which this app only switches off. It has no text
// here, so the stand-in chart draws nothing for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
