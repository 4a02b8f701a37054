/*
 * Represents the parser position right after an opening parenthesis that follows an object, a dot
 * and an identifier, so the stack below it holds those three nodes in that order. Each visit
 * method either pushes a new state that keeps this one as its predecessor, or, for a closing
 * parenthesis, first supplies an argument-list value and then hands the parenthesis to the state
 * that value leads to. The same GroupFactory is passed to every new state, so the whole chain
 * shares one factory.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type spells out the exact stack below this state, so stack() can walk down
 * three levels with typed getPrev() calls and no casts.
 */
public class StateLPar67 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> {
    public StateLPar67(GroupFactory factory, LPar symbol,
		       StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev) {
        super(factory, symbol, prev);
    }

    @Override
    public State visitRPar(RPar rPar) throws UnexpectedInputException {
        // A closing parenthesis right after the opening one means no arguments were written. The
        // list returned by CommaSeparated.Rules.is() with no arguments goes through this class's
        // own visitCommaSeparatedListOfExpression, which pushes
        // StateCommaSeparatedListOfExpression10. That state then consumes the parenthesis, as for
        // tokens shaped Object . Identifier ( ).
        return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(rPar);
    }

    @Override
    public State visitCommaSeparatedListOfExpression(List<Expression> commaSeparated) {
        return new StateCommaSeparatedListOfExpression10(getFactory(), commaSeparated, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpression(List<Expression> commaSeparated) {
        return new StateCommaSeparatedNonEmptyListOfExpression1(getFactory(), commaSeparated, this);
    }

    /**
     * Each remaining visit pushes one new state onto this one. The input may be a finished
     * sub-expression, such as an Expression or an AtomicExpression, or a raw token, such as Minus,
     * LPar, Long or String.
     */
    @Override
    public State visitExpression(Expression expression) {
        return new StateExpression5(getFactory(), expression, this);
    }

    @Override
    public State visitAdditiveExpression(Expression expression) {
        return new StateAdditiveExpression5(getFactory(), expression, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression expression) {
        return new StateMultiplicativeExpression7(getFactory(), expression, this);
    }

    @Override
    public State visitUnaryExpression(Expression expression) {
        return new StateUnaryExpression12(getFactory(), expression, this);
    }

    @Override
    public State visitMinus(Minus minus) {
        return new StateMinus14(getFactory(), minus, this);
    }

    @Override
    public State visitAtomicExpression(Expression atomicExpression) {
        return new StateAtomicExpression12(getFactory(), atomicExpression, this);
    }

    @Override
    public State visitObject(Object object) {
        return new StateObject12(getFactory(), object, this);
    }

    @Override
    public State visitLPar(LPar lPar) {
        return new StateLPar15(getFactory(), lPar, this);
    }

    @Override
    public State visitDouble(Double doubleValue) {
        return new StateDouble12(getFactory(), doubleValue, this);
    }

    @Override
    public State visitLong(Long longValue) {
        return new StateLong12(getFactory(), longValue, this);
    }

    @Override
    public State visitString(String string) {
        return new StateString12(getFactory(), string, this);
    }

    @Override
    public State visitIdentifier(Identifier identifier) {
        return new StateIdentifier13(getFactory(), identifier, this);
    }

    /**
     * Returns the nodes from the bottom up: Object, Dot, Identifier, LPar.
     */
    public List<Object> stack() {
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> st3 = getPrev();
        StackState<Dot, StackState<Object, ? extends State>> st2 = st3.getPrev();
        StackState<Object, ? extends State> st1 = st2.getPrev();
        return Arrays.asList(st1.getNode(), st2.getNode(), st3.getNode(), getNode());
    }
}
