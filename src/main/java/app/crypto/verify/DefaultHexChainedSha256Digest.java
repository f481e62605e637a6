/*
 * Concrete SHA-256 hex-chained digest that adds nothing to its parent.
 */
package app.crypto.verify;

public class DefaultHexChainedSha256Digest extends HexChainedSha256Digest {
}
