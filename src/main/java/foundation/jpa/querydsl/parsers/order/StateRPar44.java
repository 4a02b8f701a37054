/*
 * An LR parser state for the order grammar, reached once a right parenthesis has been shifted on
 * top of a Token, an LPar and an Expression. The parse stack is a chain of StackState objects,
 * each holding one symbol's node and a link to the entry below. For each lookahead this class
 * overrides, it reduces the top four entries through the factory's is1 into one atomic expression
 * and passes that to the state found under the Token. That state then receives the same lookahead,
 * so the lookahead is consumed later, not here. Lookaheads not overridden here get whatever the
 * StackState superclass does.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters record the stack shape below this entry, from the top down:
 * Expression, then LPar, then Token, then any State. Because of this, the pops in each method need
 * no casts or checks.
 */
public class StateRPar44 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The parameter type fixes the three symbols beneath this RPar.
     */
    public StateRPar44(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state) {
        // The superclass keeps the factory, this entry's RPar node and the entry below it, which
        // getFactory, getNode and getPrev later return.
        super(factory, node, state);
    }


    /**
     * Equal and the other overridden lookaheads all trigger the same reduction, and only the final
     * forwarded call differs. Any change to the rule has to be made in every method, because each
     * repeats the pop sequence.
     */
    @Override
    public State visitEqual(Equal token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        // The pops go down one entry at a time, Expression, then LPar, then Token. The names t2
        // and t3 do not follow stack order, so t3 is the LPar and t2 is the Expression.
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        // st is the state that was current before the Token was shifted, and parsing continues
        // from it. Nothing above st is passed on, which is how the four symbols leave the stack.
        st = t1.getPrev();
        // Nodes go to is1 bottom to top: Token, LPar, Expression, RPar. For example, with stack
        // [..., Token, LPar, Expression, RPar] and lookahead Equal, st takes the new atomic
        // expression as a goto and returns a state, and Equal is then replayed on that state. That
        // state may reduce further before it shifts.
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitEqual(token);
    }


    /**
     * ExclEqual after the closing parenthesis completes the group first, so the comparison operand
     * is the whole reduced expression.
     */
    @Override
    public State visitExclEqual(ExclEqual token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitExclEqual(token);
    }


    /**
     * Is reduces the group the same way, and it is then replayed to the goto state taken from st.
     */
    @Override
    public State visitIs(Is token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitIs(token);
    }


    /**
     * Not gets the same reduction before it reaches the state that can shift it.
     */
    @Override
    public State visitNot(Not token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitNot(token);
    }


    /**
     * In reduces the parenthesised group first, so the group becomes the left side in whatever
     * rule the returned state follows.
     */
    @Override
    public State visitIn(In token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitIn(token);
    }


    /**
     * Tilda is handled like every other overridden lookahead here: reduce four, take the goto from
     * st, replay the lookahead.
     */
    @Override
    public State visitTilda(Tilda token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitTilda(token);
    }


    /**
     * Gt reduces the group before the comparison is parsed.
     */
    @Override
    public State visitGt(Gt token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitGt(token);
    }


    /**
     * Lt, same reduction and replay.
     */
    @Override
    public State visitLt(Lt token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitLt(token);
    }


    /**
     * GtEqual, same reduction and replay.
     */
    @Override
    public State visitGtEqual(GtEqual token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitGtEqual(token);
    }


    /**
     * LtEqual, same reduction and replay.
     */
    @Override
    public State visitLtEqual(LtEqual token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitLtEqual(token);
    }


    /**
     * A second RPar closes this group first. The returned state then deals with the next RPar, so
     * nested groups are reduced innermost first.
     */
    @Override
    public State visitRPar(RPar token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitRPar(token);
    }


    /**
     * Or reduces the group so that the disjunction works on the completed atomic expression.
     */
    @Override
    public State visitOr(Or token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitOr(token);
    }


    /**
     * And, same reduction and replay as Or.
     */
    @Override
    public State visitAnd(And token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitAnd(token);
    }


    /**
     * Plus reduces the group before any arithmetic rule sees it.
     */
    @Override
    public State visitPlus(Plus token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitPlus(token);
    }


    /**
     * Minus, same reduction and replay.
     */
    @Override
    public State visitMinus(Minus token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitMinus(token);
    }


    /**
     * Star, same reduction and replay.
     */
    @Override
    public State visitStar(Star token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitStar(token);
    }


    /**
     * Sl, same reduction and replay.
     */
    @Override
    public State visitSl(Sl token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitSl(token);
    }


    /**
     * The annotation names this Token "%". It is reduced and replayed like the other lookaheads,
     * through the matching visitToken$$$$$ on the returned state.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitToken$$$$$(token);
    }


    /**
     * Dot also reduces first, so whatever state handles the Dot sees the whole reduced expression,
     * not the bare RPar.
     */
    @Override
    public State visitDot(Dot token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitDot(token);
    }


    /**
     * Comma reduces the group, so in a list each element reaches the returned state already
     * complete.
     */
    @Override
    public State visitComma(Comma token)
        throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        return st.visitAtomicExpressionOfAny(getFactory().is1(t1.getNode(), t3.getNode(), t2.getNode(), getNode())).visitComma(token);
    }

    /**
     * This reads the four entries that a reduction would consume, without changing the parser
     * state.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> t2;
        t2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> t3;
        t3 = t2.getPrev();
        StackState<Token, ? extends State> t1;
        t1 = t3.getPrev();
        State st;
        st = t1.getPrev();
        // The nodes are listed bottom to top, the same order passed to is1. Arrays.asList gives a
        // fixed-size list, so adding or removing elements throws.
        return Arrays.asList(t1.getNode(), t3.getNode(), t2.getNode(), getNode());
    }
}
