package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;

/**
 * A state that holds one symbol on the parse stack, with the state below it.
 */
public class StackState<N, P extends State> extends State {
    /**
     * Each state keeps the one below as prev, so the prev chain forms the parse stack.
     */
    public StackState(SelectRules factory, N node, P prev) {
        super(factory);
        this.node = node;
        this.prev = prev;
    }

    public N getNode() {
        return node;
    }

    public P getPrev() {
        return prev;
    }

    private final N node;
    private final P prev;
}
