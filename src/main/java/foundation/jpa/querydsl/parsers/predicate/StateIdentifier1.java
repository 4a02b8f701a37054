/*
 * Parser state for an identifier that has just been shifted and not yet turned into an expression.
 * For each listed follow symbol it reduces: it asks the factory to build an expression from the
 * identifier with is(), hands that to the state below as an atomic expression, and then replays
 * the same symbol on the state that returns. An opening parenthesis is the one symbol it shifts
 * instead, keeping the identifier on the stack beneath the new state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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
 * The predecessor is a plain State, so the identifier can sit on top of any state that leads here.
 */
public class StateIdentifier1 extends StackState<Identifier,State> {

    public StateIdentifier1(QueryRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Worked trace for "age = 5": this state holds age on top of P. On '=' it calls
     * P.visitAtomicExpressionOfAny(is(age)), which returns a new state Q whose predecessor is P,
     * not this one, and then calls Q.visitEqual with the '='. This state drops out of the chain at
     * that point, and Q must exist before the '=' can be handled.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The predecessor is read first because the reduced expression replaces this state rather
        // than stacking on it.
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    /**
     * The keyword and relational follow symbols (is, not, in, ~, >, <, >=, <=) reduce the same
     * way; whether each is then accepted depends on the state returned from the predecessor.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    /**
     * At end of input the identifier is still turned into an expression before the end symbol is
     * passed on to the state below.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
    }

    /**
     * A dot after the identifier is also handled only after reduction, by the state that receives
     * the atomic expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Unlike every other override here, this shifts: the identifier is not reduced and stays below
     * the parenthesis state, so the following states can still reach it.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar6(getFactory(), symbol, this);
    }

    /**
     * Holds just the identifier.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
