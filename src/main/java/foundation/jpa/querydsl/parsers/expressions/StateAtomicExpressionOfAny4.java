/*
 * Parser state reached after an atomic expression in a context that also accepts comparisons,
 * membership, pattern and closing-parenthesis tokens. Its node is the Expression just built and
 * prev is the state beneath it. For every listed lookahead it reduces: the node is turned into a
 * unary expression by the factory's is3, prev receives it through visitUnaryExpressionOfAny, and
 * the same symbol is then visited on the returned state, which decides how the comparison or
 * operator is parsed. Only Dot is shifted, creating a StateDot3 that keeps this state as its prev.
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
 * Each reducing method repeats the same two-step call, and only the final visit differs, so a
 * change to the reduction must be made in every one of them.
 */
public class StateAtomicExpressionOfAny4 extends StackState<Expression<?>, State> {
    public StateAtomicExpressionOfAny4(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // For "a = b", is3(a) goes to prev first, and the resulting state consumes the Equal.
        // Visiting Equal before the reduction would leave the atomic expression unwrapped on the
        // stack.
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        // Is, Not and In are handed on after the reduction like the comparison operators, so forms
        // built from them begin from the unary expression, not from the raw node.
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        // Tilda takes the same path as the other operators; this state builds nothing for it.
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // A closing parenthesis also ends the atomic expression here, so "(a)" reduces a before
        // the RPar reaches whichever state below is waiting for it.
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // Or and And are reduced the same way; any grouping of the operands is settled by the
        // states that receive the lookahead.
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        // The "%" token is reduced like Star and Sl, so the unary expression is built before the
        // state that handles the operator sees it.
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) {
        // Shift, not reduce: the Dot is placed above this state without calling is3, so the node
        // stays available to whatever follows the Dot.
        return new StateDot3(getFactory(), symbol, this);
    }

    /**
     * Only this state's own node is returned.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
