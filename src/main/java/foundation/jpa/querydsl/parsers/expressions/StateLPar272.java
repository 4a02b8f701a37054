/*
 * Parser state 272 handles an LPar that has just been shifted directly onto a Token entry of the
 * parse stack. Each visit method performs one shift: it wraps the incoming symbol in a new state
 * object that carries the same SelectRules factory and points back to this state. The chain of
 * prev links is therefore the parse stack itself. No visit method here reduces anything, and
 * stack() reads the two entries back out, oldest first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

//state: 272
public class StateLPar272 extends
        StackState<
                LPar,
                StackState<Token, ? extends State>
        >
{
    /**
     * Only links this state into the stack. The prev argument must be the Token entry the LPar was
     * shifted onto, because stack() reads its node later.
     */
    public StateLPar272(
            SelectRules factory,
            LPar node,
            StackState<Token, ? extends State> prev
    ){
        super(factory, node, prev);
    }

    /**
     * Each visit method returns its successor and leaves this object unchanged, so the caller must
     * continue parsing with the returned state.
     */
    public State visitExpressionOfAny(Expression<?> symbol){
        return new StateExpressionOfAny115(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitCase(Case symbol){
        return new StateCase3(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Each precedence level of the expression grammar gets its own successor when a value reduced
     * at that level is shifted here: logical or, logical and, relational, additive,
     * multiplicative, unary and atomic.
     */
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol){
        return new StateLogicalOrExpressionOfAny3(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitLogicalAndExpressionOfAny(Expression<?> symbol){
        return new StateLogicalAndExpressionOfAny3(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Not and Minus are shifted as prefix symbols, and this LPar stays directly below them.
     */
    public State visitNot(Not symbol){
        return new StateNot4(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitRelationalExpressionOfAny(Expression<?> symbol){
        return new StateRelationalExpressionOfAny3(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitAdditiveExpressionOfAny(Expression<?> symbol){
        return new StateAdditiveExpressionOfAny3(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol){
        return new StateMultiplicativeExpressionOfAny3(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol){
        return new StateUnaryExpressionOfAny4(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitMinus(Minus symbol){
        return new StateMinus5(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol){
        return new StateAtomicExpressionOfAny4(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * A nested LPar goes to StateLPar5, so each open parenthesis adds one more LPar entry to the
     * chain.
     */
    public State visitLPar(LPar symbol){
        return new StateLPar5(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitIdentifier(Identifier symbol){
        return new StateIdentifier4(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitToken$$(@Named("count") Token symbol){
        return new StateToken$$4(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitToken$$$(@Named("sum") Token symbol){
        return new StateToken$$$4(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitToken$$$$(@Named("avg") Token symbol){
        return new StateToken$$$$4(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitToken$$$$$(@Named("min") Token symbol){
        return new StateToken$$$$$4(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitToken$$$$$$(@Named("max") Token symbol){
        return new StateToken$$$$$$4(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Literal values are shifted as plain Java objects. Java picks among the Object, Double, Long
     * and String overloads at compile time, so a value whose static type is Object reaches
     * visitObject even if it is a String at runtime.
     */
    public State visitObject(Object symbol){
        return new StateObject4(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitDouble(Double symbol){
        return new StateDouble4(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitLong(Long symbol){
        return new StateLong4(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitString(String symbol){
        return new StateString4(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * True and False arrive as symbol objects rather than Boolean values, each with its own
     * successor.
     */
    public State visitTrue(True symbol){
        return new StateTrue4(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitFalse(False symbol){
        return new StateFalse4(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Returns the two symbols this state depends on, oldest first: the Token beneath, then this
     * LPar.
     */
    public List<Object> stack(){
        // getPrev() is already typed as the Token entry, so no cast is needed. Only one link is
        // followed because this state depends on just two symbols.
        StackState<Token, ? extends State> curNode = getPrev();
        // Arrays.asList returns a fixed-size list, so a caller that adds or removes elements gets
        // UnsupportedOperationException.
        return Arrays.asList(
                curNode.getNode(),
                getNode()
        );
    }
}
