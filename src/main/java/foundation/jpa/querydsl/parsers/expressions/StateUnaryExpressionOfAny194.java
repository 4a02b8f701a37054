/*
 * Builds a multiplicative expression from a left expression, a generic Token and a right operand
 * when one of the handled lookaheads arrives. The right operand is this state's node, and the
 * Token and the left expression sit in the two states below it. Each handled lookahead pops the
 * three entries, combines them through the SelectRules factory, gives the result to the state
 * below the left operand, and replays the lookahead on the state that returns. Reducing first
 * means a run of such operators nests leftmost first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The middle entry is typed as a plain Token rather than a dedicated symbol class, and that Token
 * type is what selects the factory overload.
 */
public class StateUnaryExpressionOfAny194 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
    /**
     * Only records node and prev; all reduction work is deferred to the visit methods.
     */
    public StateUnaryExpressionOfAny194(SelectRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {super(factory, node, prev);}
    /**
     * An RPar ends the operand, so the triple is folded into one node before the parenthesis is
     * handled lower in the stack.
     */
    @Override
    public State visitRPar(RPar rPar) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
        // prevprev holds the left operand, which becomes the first factory argument.
        StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        // The state under the left operand takes the reduced node, replacing all three entries.
        State prevprevprev = prevprev.getPrev();
        // The arguments are passed as (left, Token, right); with a Token in the middle, a
        // different overload of is is resolved than for Star or Sl.
        return prevprevprev.visitMultiplicativeExpressionOfAny(getFactory().<Expression<?>>is(
            prevprev.getNode(), prev.getNode(), getNode()
        )).visitRPar(rPar);
    }
    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitMultiplicativeExpressionOfAny(getFactory().<Expression<?>>is(
            prevprev.getNode(), prev.getNode(), getNode()
        )).visitOr(or);
    }
    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitMultiplicativeExpressionOfAny(getFactory().<Expression<?>>is(
            prevprev.getNode(), prev.getNode(), getNode()
        )).visitAnd(and);
    }
    /**
     * A Comma completes the operand the same way, so an argument list only ever receives a
     * finished expression.
     */
    @Override
    public State visitComma(Comma comma) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitMultiplicativeExpressionOfAny(getFactory().<Expression<?>>is(
            prevprev.getNode(), prev.getNode(), getNode()
        )).visitComma(comma);
    }
    @Override
    public State visitPlus(Plus plus) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitMultiplicativeExpressionOfAny(getFactory().<Expression<?>>is(
            prevprev.getNode(), prev.getNode(), getNode()
        )).visitPlus(plus);
    }
    /**
     * In "a % b - c", assuming the middle Token is "%", the Minus reduces is(a, %, b) before
     * subtraction is considered.
     */
    @Override
    public State visitMinus(Minus minus) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitMultiplicativeExpressionOfAny(getFactory().<Expression<?>>is(
            prevprev.getNode(), prev.getNode(), getNode()
        )).visitMinus(minus);
    }
    @Override
    public State visitStar(Star star) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitMultiplicativeExpressionOfAny(getFactory().<Expression<?>>is(
            prevprev.getNode(), prev.getNode(), getNode()
        )).visitStar(star);
    }
    @Override
    public State visitSl(Sl sl) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitMultiplicativeExpressionOfAny(getFactory().<Expression<?>>is(
            prevprev.getNode(), prev.getNode(), getNode()
        )).visitSl(sl);
    }
    /**
     * A following "%" token reduces the existing triple first, so "a % b % c" becomes is(is(a, %,
     * b), %, c).
     */
    @Override
    public State visitToken$(@Named("%") Token token) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitMultiplicativeExpressionOfAny(getFactory().<Expression<?>>is(
            prevprev.getNode(), prev.getNode(), getNode()
        )).visitToken$(token);
    }
    /**
     * Returns the left operand, the Token and the right operand in bottom-to-top order.
     */
    public List<Object> stack() {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        return Arrays.asList(
            prevprev.getNode(), prev.getNode(), getNode()
        );
    }
}
