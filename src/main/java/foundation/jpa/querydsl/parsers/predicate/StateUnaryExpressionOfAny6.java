/*
 * Parser state holding a Minus token with an expression operand on top. It reduces the pair with
 * QueryRules.is(minus, operand) and passes the unary result to the state below the Minus via
 * visitUnaryExpressionOfAny. It accepts a wide set of lookaheads: the comparison symbols, Is, Not,
 * In, Tilda, When, Or, And, the additive and multiplicative symbols and the "%" token. End is not
 * among its overrides. Each override follows one sequence: read two stack levels, build the unary
 * expression, move to the state it leads to, and replay the same lookahead there.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Requires an Expression pushed directly over a Minus token. Both the visit methods and stack()
 * read the Minus from prev.
 */
public class StateUnaryExpressionOfAny6 extends StackState<Expression<?>, StackState<Minus,? extends State>> {

    /**
     * Pushes the operand. prev must be the Minus entry, since every method passes its node as the
     * first argument to is.
     */
    public StateUnaryExpressionOfAny6(QueryRules factory, Expression<?> node, StackState<Minus,? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // p is the Minus entry and s the state below it. s decides what follows once a unary
        // expression is available.
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        // The Minus node comes first and the operand second, matching stack order. For minus x
        // with Equal as lookahead, is(minus, x) is built and only then is Equal given to the next
        // state. The left side of the equality is therefore the negated value, not x alone.
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitEqual(symbol);
    }
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitExclEqual(symbol);
    }
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitIs(symbol);
    }
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitNot(symbol);
    }
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        // In also closes the negation, so what follows In starts from the unary expression.
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitIn(symbol);
    }
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitTilda(symbol);
    }
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitGt(symbol);
    }
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitLt(symbol);
    }
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitGtEqual(symbol);
    }
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitLtEqual(symbol);
    }
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
        // When is among the lookaheads here, so a negated operand ends before the state below
        // deals with When.
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitWhen(symbol);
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
        // A Minus lookahead closes the current negation instead of nesting, giving is(minus, x)
        // before the second Minus is replayed.
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        State s = p.getPrev();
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
        // The Token overload, annotated with the name "%", follows the same pattern as the named
        // symbol overloads.
        return s.visitUnaryExpressionOfAny(getFactory().is(p.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Returns the stack entries this state owns from bottom to top, the Minus token then the
     * operand, without changing the stack.
     */
    public List<Object> stack() {
        StackState<Minus,? extends State> p = (StackState<Minus,? extends State>) getPrev();
        return Arrays.asList(p.getNode(), getNode());
    }

}
