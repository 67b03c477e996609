package pe

/**
 * A library type under its obfuscated name, which its one user (LambdaAdapter's second kind) only
 * casts to; no member of it is called, so none is written.
 */
interface a0_2
