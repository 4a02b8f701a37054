/*
 * Reduces a three-node stack top, an OrderSpecifier followed by two Tokens, into one
 * OrderSpecifier when the lookahead is End, the "nulls"-named Token or Comma. Each such visit
 * walks three prev links and hands the nodes to OrderRules.is1. It passes the result to the state
 * beneath the OrderSpecifier through visitOrderSpecifierOfAny, then offers the same lookahead to
 * the state that comes back, since reducing does not consume it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateToken$1 extends StackState<
    Token,  StackState<Token, StackState<OrderSpecifier<?>, ? extends State>>
>
{
    public StateToken$1(
            OrderRules fct,
            Token n,
            StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> prev
    ) {
        super(fct,n,prev);
    }


    /**
     * Walks down three links because this state, its Token parent and the OrderSpecifier below are
     * all replaced by one combined node; prev___ is the state that was current before the
     * OrderSpecifier was pushed.
     */
    public State visitEnd(End symbol)
            throws UnexpectedInputException
    {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> prev_ = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> prev__ = prev_.getPrev();
        State prev___ = prev__.getPrev();
        // Arguments go bottom to top: for a stack spec, t1, t2 the call is is1(spec, t1, t2), and
        // the End is then re-dispatched to whatever visitOrderSpecifierOfAny returns.
        return prev___.visitOrderSpecifierOfAny(getFactory().is1(
                prev__.getNode(),
                prev_.getNode(),
                getNode()))
                .visitEnd(symbol)
        ;
    }

    /**
     * Same reduction as visitEnd; the "nulls" Token is passed on unconsumed to the state after the
     * reduction.
     */
    public State visitToken(@Named("nulls") Token symbol)
            throws UnexpectedInputException
    {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> prev_ = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> prev__ = prev_.getPrev();
        State prev___ = prev__.getPrev();
        return prev___.visitOrderSpecifierOfAny(getFactory().is1(
                prev__.getNode(),
                prev_.getNode(),
                getNode()))
                .visitToken(symbol)
        ;
    }

    public State visitComma(Comma symbol)
            throws UnexpectedInputException
    {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> prev_ = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> prev__ = prev_.getPrev();
        State prev___ = prev__.getPrev();
        return prev___.visitOrderSpecifierOfAny(getFactory().is1(
                prev__.getNode(),
                prev_.getNode(),
                getNode()))
                .visitComma(symbol)
        ;
    }
    /**
     * Lists the node values oldest first, matching the order of the arguments to is1.
     */
    public List<Object> stack() {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> p = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> pp = p.getPrev();
        return Arrays.asList(pp.getNode(), p.getNode(), getNode());
    }
}
