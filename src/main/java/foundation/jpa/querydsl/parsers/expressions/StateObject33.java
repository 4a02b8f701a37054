/*
 * Keeps a single parsed node on the state chain and reduces it when a symbol that may follow an
 * atomic expression is seen. Each handler converts the node with getFactory().is, lets the
 * previous state take its visitAtomicExpressionOfAny transition, and replays the symbol on the
 * resulting state. The triggers are comparisons, Is, Not, In, Tilda, Then, Or, And, arithmetic,
 * "%" and Dot, but not a closing parenthesis or a comma, which take the inherited StackState
 * handling.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

//*****************************************************************************
//** States delegate to other states if they can't handle received symbol
//*****************************************************************************
public class StateObject33 extends StackState<Object, State> {

    /**
     * prev is the state this one was pushed on, and it, not this state, chooses where parsing goes
     * after the reduction.
     */
    public StateObject33(SelectRules factory, Object node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The symbol is never consumed in this state. It is delivered only after the reduced value
        // has moved parsing back to the previous state and on to that state's successor.
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEqual(symbol);
    }
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitExclEqual(symbol);
    }
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIs(symbol);
    }
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitNot(symbol);
    }
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIn(symbol);
    }
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitTilda(symbol);
    }
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGt(symbol);
    }
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLt(symbol);
    }
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGtEqual(symbol);
    }
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLtEqual(symbol);
    }
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Then is what sets this state apart from StateObject27 and StateObject4: the node is
        // reduced on Then, while the closing-parenthesis handler those two have is absent.
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitThen(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
    }
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        // This state makes no distinction between arithmetic operators and comparisons; all of
        // them pass through the same reduction before being replayed.
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
    }
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        // The "%" token is forwarded as the same Token object after the reduction.
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken$(symbol);
    }
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Returns a fixed-size list holding just the node. The Object-typed argument is wrapped as one
     * varargs element, so a null node or an array node still gives size 1, and add or remove would
     * throw.
     */
    public List<Object> stack() {
        getPrev();
        return Arrays.asList(getNode());
    }
}
