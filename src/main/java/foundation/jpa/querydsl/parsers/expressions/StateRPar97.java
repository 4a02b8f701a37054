/*
 * Parser state for a right parenthesis that closes a Token, LPar, Expression sequence, reducing
 * those four nodes through the factory's is4 rule. Every visit method takes the same steps. It
 * walks three getPrev links down from this state and passes the nodes in push order to is4. It
 * gives the result to the state below the Token through visitAtomicExpressionOfAny, then replays
 * the original lookahead on the state that call returns. Nothing is shifted here: this state only
 * reduces, for the nine lookaheads it overrides. Its stack shape and reduction target match
 * StateRPar96; only the factory rule differs.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRPar97 extends StackState<RPar,
        StackState<Expression<?>,
                StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The prev argument must already hold the Expression at its top with LPar and Token under it,
     * and the nested generic type enforces this at compile time.
     */
    public StateRPar97(SelectRules factory,
                       RPar node,
                       StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * The Then lookahead is replayed rather than consumed, since after the reduction the state
     * returned by p4 may reduce again or shift it.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        // The state found below the Token is the goto target; it was on top before the Token was
        // shifted, so parsing resumes from that point.
        State p4 = p3.getPrev();
        // Argument order follows the stack from bottom to top: p3 holds the Token, p2 the LPar, p1
        // the Expression and this state the RPar.
        return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * For Minus, as for every overridden lookahead, a single reduction yields one expression, and
     * that expression then meets the operator in the state below.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Lists the nodes in push order: Token, LPar, Expression, RPar.
     */
    public List<Object> stack() {
        // The walk stops at p3 because the type beneath p3 is plain State, which offers no node to
        // read.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
    }
}
