/*
 * Holds a Token on top of an OrderSpecifier and shifts the next Token: a Token named "first" leads
 * to StateToken$1 and one named "last" leads to StateToken$$1. Each new state is built with this
 * state as its prev, so the three nodes stay linked for the later reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken1 extends StackState<
    Token,  StackState<OrderSpecifier<?>, ? extends State>
>
{
    public StateToken1(
            OrderRules fct,
            Token n,
            StackState<OrderSpecifier<?>, ? extends State> prev
    ) {
        super(fct,n,prev);
    }


    public State visitToken$(@Named("first") Token symbol)
    {
        return new StateToken$1(
                getFactory(),
                symbol,
                this);
    }

    public State visitToken$$(@Named("last") Token symbol)
    {
        return new StateToken$$1(
                getFactory(),
                symbol,
                this);
    }
    /**
     * Lists the OrderSpecifier below before this Token.
     */
    public List<Object> stack() {
        StackState<OrderSpecifier<?>, ? extends State> p = getPrev();
        return Arrays.asList(p.getNode(), getNode());
    }
}
