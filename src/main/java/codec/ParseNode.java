/*
 * Immutable node in a backward-linked chain: each extend call returns a new LiteralNode or
 * MatchNode pointing at this one, and ROOT has no parent, which ends any walk up the chain.
 */
package codec;

import app.bits.BitWriter;

abstract class ParseNode {
    static final ParseNode ROOT = new LiteralNode(null, 0, 0);

    private final ParseNode parent;

    ParseNode(ParseNode parent) {
        this.parent = parent;
    }

    final ParseNode extendLiteral(int data, int bits) {
        return new LiteralNode(this, data, bits);
    }

    final ParseNode extendMatch(int offset, int unpackedLength) {
        return new MatchNode(this, offset, unpackedLength);
    }

    final ParseNode getParent() {
        return parent;
    }

    abstract void writeTo(BitWriter coder, byte[] buffer);
}
