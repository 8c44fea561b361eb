/*
 * Declares a class with no fields or methods beyond Object's.
 */
package app.music.model;

public class EmptyModel {
}
