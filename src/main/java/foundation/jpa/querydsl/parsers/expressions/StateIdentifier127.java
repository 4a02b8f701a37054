/*
 * Handles the parser state reached after an expression, a Dot and an identifier have been pushed
 * in that order, with the three frames linked through getPrev. For each operator, comparison,
 * keyword, separator, RPar, Dot and the % token, it reduces all three frames at once. It walks two
 * frames down and passes the expression, dot and identifier nodes to the factory's three-argument
 * is method. The result goes to the frame beneath the expression through
 * visitAtomicExpressionOfAny, and the incoming symbol is re-dispatched to the state that call
 * returns. LPar instead shifts to StateLPar253, and stack() reports the three nodes bottom first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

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
 * The type parameters encode the stack shape: this frame's prev is a Dot frame whose prev is an
 * Expression frame, so each method reads getPrev twice without any cast.
 */
public class StateIdentifier127 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev is the Dot frame directly below; its parameter type also requires that frame to sit on
     * an Expression frame.
     */
    public StateIdentifier127(SelectRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        // prev lies beneath all three frames, so the reduction pops the expression, dot and
        // identifier together.
        State prev = exprState.getPrev();
        // The combined expression goes to prev, and the Equal is passed to the state prev returns
        // rather than consumed here.
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitDot(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prev = exprState.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(exprState.getNode(), dotState.getNode(), this.getNode())).visitComma(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar253(this.getFactory(), symbol, this);
    }

    /**
     * Walks the same two frames as the reductions and returns their nodes deepest first:
     * expression, dot, identifier, matching the argument order given to is.
     */
    public List<Object> stack() {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return Arrays.asList(new Object[]{exprState.getNode(), dotState.getNode(), this.getNode()});
    }
}
