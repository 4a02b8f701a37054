/*
 * Handles the parser state reached right after a single identifier has been pushed, and decides
 * for each incoming symbol whether to reduce or shift. For operators, comparisons, connectives,
 * separators, the as and % tokens, Dot and End, it reduces. The identifier is turned into an
 * expression through the factory's is method. That expression is delivered to the state below
 * through visitAtomicExpressionOfAny, and the same symbol is then re-dispatched to the state that
 * call returns. Only LPar shifts, pushing StateLPar6 on top of this state, and stack() exposes the
 * single node this state holds.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * A stack frame holding one Identifier over an arbitrary State; frames are chained through getPrev
 * to form the parse stack.
 */
public class StateIdentifier1 extends StackState<Identifier, State> {

    /**
     * node is the identifier just read and prev is the frame beneath it; StackState exposes them
     * through getNode and getPrev, and factory supplies the is method used in every reduction.
     */
    public StateIdentifier1(SelectRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        // Is, Not and In follow the same reduce-and-forward path, so the identifier becomes a
        // complete operand before any of these keywords is examined.
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        // Tilda gets no special case: the symbol reaches a handler only after the reduction.
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named(value = "as") Token symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitToken(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitDot(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitComma(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar6(this.getFactory(), symbol, this);
    }

    /**
     * Lists the nodes held by this frame, here just the identifier; Arrays.asList returns a
     * fixed-size list backed by the array.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{this.getNode()});
    }
}
