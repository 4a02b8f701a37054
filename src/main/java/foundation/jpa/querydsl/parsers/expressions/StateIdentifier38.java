/*
 * A parser state for an identifier just shifted where the lookahead may be When, Or, And, an
 * arithmetic operator, '%' or '.'. Each of these reduces the identifier through the SelectRules
 * factory to an atomic expression on the previous state and then passes the same lookahead on to
 * the state that the goto returns. '(' is shifted instead, and comparison operators have no
 * override here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces the identifier to an atomic expression and replays the lookahead symbol; '(' is shifted instead.
public class StateIdentifier38 extends StackState<Identifier, State> {

    /**
     * prev is the state below this one on the parse stack; it receives the reduced expression, and
     * factory builds that expression.
     */
    public StateIdentifier38(SelectRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * If When follows, the identifier must already be a complete expression, so it is reduced
     * before When is processed. The symbol goes to the goto result rather than to this, since
     * sending it back here would repeat the reduction without end.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitWhen(symbol);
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
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitDot(symbol);
    }
    /**
     * Shifting '(' keeps the identifier on the stack beneath a new state whose predecessor is this
     * one.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar135(this.getFactory(), symbol, this);
    }

    /**
     * Lists only the identifier.
     */
    public List<Object> stack() {

        // Arrays.asList gives a fixed-size list, so entries cannot be added or removed.
        return Arrays.asList(
            this.getNode()
        );
        
    }

}
