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

/**
 * Stack: UnaryExpression<br/>
 * Reduction to: MultiplicativeExpression<br/>
 */
public class StateUnaryExpression3 extends StackState<Expression, State> {
    /**
     * This variant accepts the comparison and match operators, not only arithmetic and logic. The
     * reduction itself is identical: the operand becomes a MultiplicativeExpression in the
     * previous state.
     */
    public StateUnaryExpression3(GroupFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Equal is not consumed here. The previous state receives the MultiplicativeExpression first,
     * and the state it returns handles Equal.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitExclEqual(symbol);
    }

    /**
     * Is and Not also reduce first, so each sees a finished operand on its left.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitNot(symbol);
    }

    /**
     * The operand for In is reduced before the In is processed.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitIn(symbol);
    }

    /**
     * Tilda follows the same reduce-then-replay pattern.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitTilda(symbol);
    }

    /**
     * The ordering comparisons Gt, Lt, GtEqual and LtEqual all reduce first, so arithmetic on the
     * left groups before the comparison applies.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitLtEqual(symbol);
    }

    /**
     * RPar, Or and And reduce in the same way, ending the multiplicative operand.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitAnd(symbol);
    }

    /**
     * Plus and Minus reduce before being handled, so the term is complete on the left.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitMinus(symbol);
    }

    /**
     * Star reduces the current operand before Star is handled by the next state.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitSl(symbol);
    }

    /**
     * The token named "%" is handled the same way as Star and Sl.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitToken(symbol);
    }

    /**
     * Reports only this state's own node, one element.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
