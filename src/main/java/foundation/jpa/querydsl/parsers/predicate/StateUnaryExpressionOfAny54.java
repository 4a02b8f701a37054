/*
 * Parser state holding a Minus token with an expression operand on top. It reduces the pair into
 * one unary expression via QueryRules.is(minus, operand) and hands the result to the state beneath
 * the Minus through visitUnaryExpressionOfAny. Its lookaheads are End, Or, And, the additive and
 * multiplicative symbols and the "%" token. In each case the symbol is replayed on the state the
 * reduction produces rather than consumed here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Required stack shape: an Expression pushed directly over a Minus token.
 */
public class StateUnaryExpressionOfAny54 extends StackState<Expression<?>, StackState<Minus,? extends State>> {

    public StateUnaryExpressionOfAny54(QueryRules factory, Expression<?> node, StackState<Minus,? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // The cast restates the declared prev type. p holds the Minus, and s, one level further
        // down, is where the parse resumes.
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        // Handling End here lets a trailing negated operand be reduced to a unary expression
        // before lower states process the end of input. An example is input ending in a minus
        // followed by x.
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitEnd(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitAnd(symbol);
    }
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        // A second Minus as lookahead does not nest into this one; the current negation is closed
        // first. So minus x followed by minus y yields is(minus, x) before the next Minus is
        // handled.
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        // Star also reduces, so the negation binds to its operand alone, and the unary result is
        // what the following Star applies to.
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitSl(symbol);
    }
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Bottom to top: the Minus token, then the operand.
     */
    public List<Object> stack() {
        // Same two-level read as the visit methods, with no reduction.
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        return Arrays.asList(p.getNode(), getNode());
    }

}
