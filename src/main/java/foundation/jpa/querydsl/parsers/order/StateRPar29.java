/*
 * Handles the parser state right after a closing parenthesis that ends a parenthesised expression,
 * with LPar, Expression and RPar as the top three frames. Each overridden visit method does the
 * same reduction. It walks back through the prev links to collect those frames and asks the
 * OrderRules factory's is method to build one node from them, left to right. It then hands that
 * node to the state below the LPar frame through visitAtomicExpressionOfAny. The lookahead symbol
 * that started the reduction is not consumed here; it is passed again to the state returned by
 * that call.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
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
 * The nested generic parameters give the exact stack shape this state needs: RPar on top, then an
 * Expression, then an LPar, then any state. This lets each getPrev call be typed without a cast.
 */
public class StateRPar29 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,? extends State>>> {
    /**
     * Pushes the RPar frame; prev must be the frame holding the parenthesised Expression, which
     * itself sits above its LPar frame.
     */
    public StateRPar29(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }
    
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // Frames can only be reached through prev links, so they are read from the top down: first
        // the expression frame, then the LPar below it, then the state that came before the
        // opening parenthesis.
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        State beforeLPar = lpar.getPrev();
        // For input such as (a) followed by Plus, the factory receives LPar, a and RPar in that
        // order, and the built node goes to beforeLPar. The state that call returns then handles
        // the same Plus through visitPlus.
        return beforeLPar.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(), expression.getNode(),getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        State beforeLPar = lpar.getPrev();
        return beforeLPar.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(), expression.getNode(),getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        State beforeLPar = lpar.getPrev();
        return beforeLPar.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(), expression.getNode(),getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        State beforeLPar = lpar.getPrev();
        return beforeLPar.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(), expression.getNode(),getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        State beforeLPar = lpar.getPrev();
        return beforeLPar.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(), expression.getNode(),getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        State beforeLPar = lpar.getPrev();
        return beforeLPar.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(), expression.getNode(),getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        State beforeLPar = lpar.getPrev();
        return beforeLPar.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(), expression.getNode(),getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%")Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        State beforeLPar = lpar.getPrev();
        return beforeLPar.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(), expression.getNode(),getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        State beforeLPar = lpar.getPrev();
        return beforeLPar.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(), expression.getNode(),getNode())).visitDot(symbol);
    }

    /**
     * Returns the reduced frames from bottom to top, which is the same order as the factory
     * arguments.
     */
    public List<Object> stack() {
        // Reads the same three frames as the visit methods, but does no reduction and builds no
        // node.
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        return Arrays.asList(lpar.getNode(), expression.getNode(),getNode());
    }
}
