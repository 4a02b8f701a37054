/*
 * Parser state for the operand of a prefix Minus. Every lookahead it handles ends that operand, so
 * each method performs the same two-symbol reduction. It reads the Minus from the state below,
 * combines it with this expression through the factory's is method, and offers the result as a
 * UnaryExpression goto to the state beneath the Minus. The unread lookahead is then passed on.
 * Both this state and the Minus state drop out of the chain.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateUnaryExpression10 extends StackState<Expression,StackState<Minus,? extends State>> {

    public StateUnaryExpression10(GroupFactory factory, Expression node, StackState<Minus,? extends State> prev) {
        super(factory,node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The constructor takes only a Minus-holding state as the previous link, so this cast
        // matches; it exposes the Minus node and the state under it.
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        // The goto has to come from beneath the Minus, because the reduced symbol replaces both
        // the Minus and this expression.
        State before = minusState.getPrev();
        // The factory result is built before the next state looks at Equal, so it already exists
        // even if that state throws UnexpectedInputException. Equal itself is dispatched again,
        // not consumed.
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        // Inequality ends the operand the same way, so in - a != b the minus covers only a.
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        // Is and Not, like In and Tilda below, also end the operand, so the negation is reduced
        // before either is read.
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        // For - a > b the pair becomes one unary expression first, and only then is Gt handled by
        // the state the goto leads to.
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        // A closing parenthesis ends the operand too: in ( - a ) the negation is reduced before
        // RPar is handled.
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        // Or and And end it as well, so the negation applies only to the operand read before them.
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        // For - a + b the reduction runs first, so the Plus is handled after a has been negated,
        // not after a + b.
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        // A second Minus here comes after a complete operand; in - a - b the first minus is
        // reduced onto a before the second one is dispatched.
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        // Star also ends the operand, so - a * b negates a before the Star is read. This makes the
        // prefix minus bind tighter than multiplication.
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        State before = minusState.getPrev();
        // The token marked % ends the operand exactly as Star and Sl do.
        return before.visitUnaryExpression(getFactory().is(minusState.getNode(),getNode())).visitToken(symbol);
    }

    /**
     * Returns [minus, expr] in stack order.
     */
    public List<Object> stack() {
        // This is the same one-level cast the reductions use, so the list never reaches below the
        // Minus.
        StackState<Minus,? extends State> minusState = (StackState<Minus,? extends State>)getPrev();
        return Arrays.asList(new Object[]{minusState.getNode(),getNode()});
    }

}
