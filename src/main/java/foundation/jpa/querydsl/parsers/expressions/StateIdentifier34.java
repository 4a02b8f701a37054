/*
 * One state of a table-driven shift-reduce parser, reached after an Identifier is pushed where an
 * expression is expected. Every lookahead it overrides except '(' triggers the same reduction: the
 * factory wraps the identifier, the previous state takes the result as an atomic expression, and
 * the lookahead is passed on to the state that comes back. The accepted lookaheads include Then,
 * together with the comparison, logical and arithmetic operators, '%' and '.'; ')' and ',' are not
 * overridden here and fall to the inherited behavior.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces the identifier to an atomic expression and replays the lookahead symbol; '(' is shifted instead.
public class StateIdentifier34 extends StackState<Identifier, State> {

    /**
     * factory builds the expression during reduction, node is the shifted identifier, and prev is
     * the state below on the parse stack that takes the reduced result.
     */
    public StateIdentifier34(SelectRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * With input x = 1 and '=' as lookahead, x is reduced to an atomic expression on prev first,
     * and only then is '=' processed by the resulting state.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        // The symbol is forwarded to the state returned by the goto rather than to this, because
        // sending it back here would repeat the same reduction without end.
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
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

    /**
     * When Then follows, the identifier is the last item before that keyword, so it is reduced to
     * a complete expression before the keyword is processed.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitThen(symbol);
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
     * '(' is the one shift in this state: the identifier stays on the stack and a new state is
     * pushed with this as its predecessor. No throws clause is needed because building the state
     * cannot fail on input.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar127(this.getFactory(), symbol, this);
    }

    /**
     * Returns a fixed-size list with one element, the identifier, matching the single symbol this
     * state adds to the parse stack.
     */
    public List<Object> stack() {

        return Arrays.asList(
            this.getNode()
        );
        
    }

}
