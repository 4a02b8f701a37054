/*
 * Parser state entered once an Identifier has been shifted; it reads only the next token to decide
 * whether to keep that identifier on the stack or to reduce it. For every token it accepts except
 * LPar, it reduces. The factory's is method wraps the identifier as an atomic expression,
 * visitAtomicExpressionOfAny hands that expression to the state beneath, and the same token is
 * then replayed on the state that call returns. An LPar is shifted instead, so StateLPar6 is
 * pushed above this state and the identifier stays pending.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The Identifier is this state's node and prev is the state beneath it. Both are read through the
 * StackState getters, and prev is where every reduction resumes.
 */
public class StateIdentifier1 extends StackState<Identifier, State> {
    public StateIdentifier1(OrderRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The order of the steps matters: the Equal must reach the state produced by consuming the
     * atomic expression, not this state's prev. Calling prev.visitEqual directly would leave the
     * identifier unconsumed. For a = b, the state below first receives is(a) and only then sees
     * the Equal.
     */
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitEqual(symbol);
    }

    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitExclEqual(symbol);
    }

    /**
     * Is, Not, In and Tilda are reduced just like the comparison operators. Each replay calls the
     * method for the same symbol type, so the token keeps its identity after the reduction.
     */
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitIs(symbol);
    }

    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitNot(symbol);
    }

    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitIn(symbol);
    }

    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitTilda(symbol);
    }

    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitGt(symbol);
    }

    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitLt(symbol);
    }

    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitGtEqual(symbol);
    }

    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitLtEqual(symbol);
    }

    /**
     * At End of input the identifier still has to become an expression before the parse can
     * finish. A lone name such as a therefore passes through is before the End is replayed.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitEnd(symbol);
    }

    /**
     * The tokens named asc and desc arrive through their own methods, visitToken$$$ and
     * visitToken$$$$. The replay must call the matching method on the returned state, otherwise
     * asc would be taken as desc or the reverse.
     */
    public State visitToken$$$(@Named(value = "asc") Token symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitToken$$$(symbol);
    }

    public State visitToken$$$$(@Named(value = "desc") Token symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitToken$$$$(symbol);
    }

    /**
     * Or, And and the arithmetic tokens below also reduce first. The identifier reaches the state
     * beneath as an atomic expression before the operator does.
     */
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitAnd(symbol);
    }

    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitSl(symbol);
    }

    public State visitToken$$$$$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitToken$$$$$(symbol);
    }

    /**
     * Dot is reduced as well. In a.b the name a is wrapped by is before the Dot is replayed on the
     * returned state.
     */
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitDot(symbol);
    }

    /**
     * The token named nulls goes through plain visitToken, the one Token method here without a
     * dollar suffix, and the replay uses that same method.
     */
    public State visitToken(@Named(value = "nulls") Token symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitToken(symbol);
    }

    /**
     * Comma reduces too. In a, b the first name is already an expression when the comma is
     * replayed.
     */
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitComma(symbol);
    }

    /**
     * This is the only shift in this state. Nothing is reduced here: the LPar becomes the node of
     * StateLPar6 and this state becomes its prev. No visit is made, so no UnexpectedInputException
     * is declared.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar6(getFactory(), symbol, this);
    }

    /**
     * Reports the one symbol this state holds, its Identifier, as a fixed-size list from
     * Arrays.asList.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
