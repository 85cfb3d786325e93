/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenberia.TuAshiquiVideoStatus;

public class VideoStatus {
}
