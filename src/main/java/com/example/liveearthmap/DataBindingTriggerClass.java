/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.liveearthmap;

public class DataBindingTriggerClass {
}
