/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.zenberia.TuAshiquiVideoStatus;

public class Color_Activity {
}
