/*
 * Concrete SHA-1 hex-chained digest that adds nothing to its parent.
 */
package app.crypto.verify;

public class DefaultHexChainedSha1Digest extends HexChainedSha1Digest {
}
