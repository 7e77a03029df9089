/*
 * Immutable parse state for a bit-cost encoder: each add method returns a new state that extends a
 * shared ParseNode chain, so competing branches reuse a common prefix. A state tracks a mode, a
 * pending run length and the bits spent so far; COSTS entries pack a bit count in the upper 16
 * bits and code data in the lower 16. encodeBytes flushes the run and writes the chain from the
 * root.
 */
package codec;

import app.bits.BitWriter;

import java.util.Deque;
import java.util.LinkedList;

final class ParseState {
    static final ParseState INITIAL = new ParseState(ParseNode.ROOT, 0, 0, 0);

    private final ParseNode node;
    private final int mode;
    private final int length;
    private final int cost;

    private ParseState(ParseNode node, int mode, int length, int cost) {
        this.node = node;
        this.mode = mode;
        this.length = length;
        this.cost = cost;
    }

    ParseState addLiteral(int literal) {
        int mode = this.mode;
        int cost = this.cost;
        ParseNode node = this.node;
        if (mode == 4 || mode == 2) {
            int packed = ParseTables.COSTS[mode][0];
            int extraBits = packed >> 16;
            node = node.extendLiteral(packed & 0xffff, extraBits);
            cost += extraBits;
            mode = 0;
        }

        int newLength = length + 1;
        // Starting from an empty run, three literals add 18 + 8 + 8 = 34 bits; the steps taken at
        // lengths 31 and 62 cost 18 and 9.
        int extra = length == 0 || length == 31 ? 18 : (length == 62 ? 9 : 8);
        ParseState newState = new ParseState(node, mode, newLength, cost + extra);
        // A run that reaches 2078 is flushed at once, using literal + 1 so that its node starts
        // 2078 positions before the byte after this literal.
        if (newState.length == 2078) {
            newState = newState.flushLiteral(literal + 1);
        }
        return newState;
    }

    ParseState flushLiteral(int literal) {
        if (length == 0) {
            return this;
        }
        // With literal 10 and a run of 3, the node covers offset 7 for 3 bytes; the cost is
        // unchanged and the run resets to 0.
        ParseNode newNode = node.extendMatch(literal - length, length);
        return new ParseState(newNode, mode, 0, cost);
    }

    int getLength() {
        return length;
    }

    int getCost() {
        return cost;
    }

    int getMode() {
        return mode;
    }

    boolean isCheaperThan(ParseState other) {
        int transitionCost = ParseTables.COSTS[mode][other.mode] >> 16;
        int estimatedCost = cost + transitionCost;
        // Example: cost 40 with a 5-bit transition, against other.cost 50 where other has a
        // pending run and this has none, estimates 55 and returns false.
        if (other.length > 0 && (length == 0 || length > other.length)) {
            estimatedCost += 10;
        }

        return estimatedCost <= other.cost;
    }

    ParseState addMatch(int mode, int length) {
        int cost = this.cost;
        ParseNode node = this.node;
        if (mode != this.mode) {
            int packed = ParseTables.COSTS[this.mode][mode];
            int extraBits = packed >> 16;
            node = node.extendLiteral(packed & 0xffff, extraBits);
            cost += extraBits;
        }

        int extra = mode == 2 ? 4 : 5;
        node = node.extendLiteral(length, extra);
        return new ParseState(node, mode, 0, cost + extra);
    }

    ParseState addRep(int index, int length) {
        ParseNode node = this.node;
        int extra = this.mode == 2 ? 4 : 5;
        node = node.extendLiteral(ParseTables.REP_TABLE[this.mode][index], extra);
        node = node.extendLiteral(length, 5);
        return new ParseState(node, this.mode, 0, cost + extra + 5);
    }

    BitWriter encodeBytes(byte[] buffer) {
        Deque<ParseNode> nodes = new LinkedList<>();
        // Walking parents from the flushed tail reaches ROOT, whose parent is null; addFirst
        // reverses the order so nodes are written root first.
        ParseNode backNode = flushLiteral(buffer.length).node;
        while (backNode != null) {
            nodes.addFirst(backNode);
            backNode = backNode.getParent();
        }
        BitWriter coder = new BitWriter();
        for (ParseNode node : nodes) {
            node.writeTo(coder, buffer);
        }
        return coder;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ParseTables.NAMES[mode], cost, length);
    }
}
