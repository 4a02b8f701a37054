/*
 * Parser state for an atomic Expression followed by a comparison symbol, Is, Not, In, Tilda, RPar,
 * Or, And, Plus, Minus, Star, Sl, the "%" token or Comma. Among the states here, it is the one
 * that also accepts a closing parenthesis and a comma and has no When branch. Each of these
 * reduces the node through the factory's is3 into the previous state's visitUnaryExpressionOfAny,
 * then sends the same symbol to the resulting state. A Dot shifts into StateDot5 instead.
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

public class StateAtomicExpressionOfAny27 extends StackState<Expression<?>, State> {
    public StateAtomicExpressionOfAny27(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The order is reduce, then dispatch. For "x = 1" with x held here, is3(x) goes to prev,
        // which returns some state S, and S.visitEqual receives the symbol. If the order were
        // swapped, the Equal would reach a state that has not yet been given its left operand.
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // A closing parenthesis also ends the operand. The RPar is handled only after the node has
        // become a unary expression and been delivered to prev, so this state never closes
        // anything itself.
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken$(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        // Comma reduces too. For "a, b" with a held here, a is wrapped and handed to prev before
        // the comma reaches the returned state, so the element is complete when the separator is
        // processed.
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitComma(symbol);
    }

    @Override
    public State visitDot(Dot symbol) {
        // The dot is shifted with no reduction; StateDot5 keeps this state as prev, so the node is
        // still unwrapped and reachable through it.
        return new StateDot5(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Fixed-size one-element list of the node held here, without the earlier states' values.
        return Arrays.asList(new Object[]{getNode()});
    }
}
