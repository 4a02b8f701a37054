/*
 * Parser state for an atomic Expression followed by a comparison symbol, Is, Not, In, Tilda, Then,
 * Or, And, Plus, Minus, Star, Sl or the "%" token. In place of the sibling states' When, Else,
 * RPar or Comma, this one accepts Then. Each accepted symbol except Dot makes the node be wrapped
 * by the factory's is3 and handed to the previous state's visitUnaryExpressionOfAny, and the
 * symbol is then replayed on the returned state. A Dot shifts into StateDot6 with this state as
 * its predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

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

public class StateAtomicExpressionOfAny33 extends StackState<Expression<?>, State> {
    public StateAtomicExpressionOfAny33(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // For "a = b" with a held here, is3(a) is delivered first through
        // prev.visitUnaryExpressionOfAny, and the returned state handles the Equal. Reducing first
        // is what gives that state its left operand.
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
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Then ends the operand in the same way: the expression before it is finished and
        // delivered to prev, and only the returned state consumes the Then.
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitThen(symbol);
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
        // Minus after the node is treated as a binary continuation. The node is reduced and the
        // returned state decides how the Minus combines with what follows.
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
    public State visitDot(Dot symbol) {
        // A dot keeps the node unwrapped and pushes StateDot6 with this state as prev; no symbol
        // is forwarded, so no UnexpectedInputException is declared.
        return new StateDot6(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Fixed-size list containing only this state's node.
        return Arrays.asList(new Object[]{getNode()});
    }
}
