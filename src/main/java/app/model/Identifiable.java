package app.model;

/**
 * Marks a type that carries an id; IdHolder, its one implementation, holds it in code.
 */
public interface Identifiable {
}
